/*
 * Holds one banner list entry: int ids and flags (Id, Layer, Show, AppId, ProductId, ListId,
 * TypeId), text fields, an untyped Extend value and two time strings, each with a getter and
 * setter. Unlike AlertBean and LoanFiveBean, the ids here are ints, so they are 0 rather than null
 * when unset.
 */
package com.sl.starfish.diary.UI.Loan.Bean;

public class BannerListItemBean {

    private int Id;
    private int Layer;
    private int Show;
    private String Name;
    private String Url;

    private String Describe;
    private String Logo;
    private String BigLogo;//取Logo
    private String Flag;

    private int AppId;

    private int ProductId;
    private int ListId;
    private int TypeId;

    /**
     * Extend is typed as Object, so callers must check and cast whatever was stored in it; nothing
     * in this class constrains its shape.
     */
    private Object Extend;
    /**
     * Both times are kept as raw strings, with no parsing or format check here.
     */
    private String LastTime;
    private String CreateTime;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getLayer() {
        return Layer;
    }

    public void setLayer(int Layer) {
        this.Layer = Layer;
    }

    public int getShow() {
        return Show;
    }

    public void setShow(int Show) {
        this.Show = Show;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getBigLogo() {
        return Logo;
    }

    public void setBigLogo(String BigLogo) {
        this.BigLogo = BigLogo;
    }

    public String getFlag() {
        return Flag;
    }

    /**
     * The parameter is lowercase, so the capitalised field can be assigned without this.
     */
    public void setFlag(String flag) {
        Flag = flag;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int AppId) {
        this.AppId = AppId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public int getListId() {
        return ListId;
    }

    public void setListId(int ListId) {
        this.ListId = ListId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public Object getExtend() {
        return Extend;
    }

    public void setExtend(Object Extend) {
        this.Extend = Extend;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String LastTime) {
        this.LastTime = LastTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
