/*
 * Holds the full detail of one loan product: amount and day ranges, loan count, interest rate,
 * display texts, label fields, and extra data such as a phone, a cache time and two time strings.
 * The fields have no access modifier, so code in the same package can read and write them without
 * the getters. BottomListAdapter reads Logo, Lablogo, Name, Describe, Labval and Labdis, while
 * MarkerAdapter passes whole beans to its rows and its click listener. toString prints every
 * field.
 */
package com.sl.starfish.diary.UI.Loan.Bean;

public class ProductDetailBean {
    /**
     * Id is a long, unlike the int ids in BannerListItemBean, so it can hold values beyond the int
     * range.
     */
    long Id;
    /**
     * Interest is a double and is 0.0 until set; no unit or scale is applied in this class.
     */
    double Interest;
    int Level;
    /**
     * The amount and day bounds are separate ints with no check tying the minimum to the maximum,
     * so a setter can store any pair.
     */
    int MaxAmount;
    int MinAmount;
    int MaxDay;
    int LoanCount;
    int MinDay;
    int SortId;
    int AppId;
    int TypeId;
    String Logo;
    String Title;
    String Name;
    String Url;
    String Introduce;
    String ApplyFor;
    String Tag;
    String Describe;

    /**
     * The label fields drive the bottom list row. Lablogo is an image that Glide loads into
     * iv_lablogo, and Labval and Labdis fill tv_labval and tv_labdis.
     */
    String Lablogo;
    String Labval;
    String Labdis;

    public String getLablogo() {
        return Lablogo;
    }

    public void setLablogo(String lablogo) {
        Lablogo = lablogo;
    }

    public String getLabval() {
        return Labval;
    }

    public void setLabval(String labval) {
        Labval = labval;
    }

    public String getLabdis() {
        return Labdis;
    }

    public void setLabdis(String labdis) {
        Labdis = labdis;
    }

    /**
     * These are ordinary instance fields even though they are declared after the label accessors.
     * cacheTime is a long and is 0 until set.
     */
    String phone;
    long cacheTime;
    String LastTime;
    String CreateTime;


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(int minAmount) {
        MinAmount = minAmount;
    }

    public int getMaxAmount() {
        return MaxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        MaxAmount = maxAmount;
    }

    public int getMinDay() {
        return MinDay;
    }

    public void setMinDay(int minDay) {
        MinDay = minDay;
    }

    public int getMaxDay() {
        return MaxDay;
    }

    public void setMaxDay(int maxDay) {
        MaxDay = maxDay;
    }

    public int getLoanCount() {
        return LoanCount;
    }

    public void setLoanCount(int loanCount) {
        LoanCount = loanCount;
    }

    public double getInterest() {
        return Interest;
    }

    public void setInterest(double interest) {
        Interest = interest;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getApplyFor() {
        return ApplyFor;
    }

    public void setApplyFor(String applyFor) {
        ApplyFor = applyFor;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    /**
     * BottomListAdapter reads this twice: raw as the row content, and after the dash in the title
     * when it is not empty.
     */
    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public int getSortId() {
        return SortId;
    }

    public void setSortId(int sortId) {
        SortId = sortId;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    @Override
    public String toString() {
        // String fields that were never set print as null and numeric ones as 0, because that is
        // how Java string concatenation renders them. The printed order differs from the
        // declaration order.
        return "ProductDetailBean{" +
                "Id=" + Id +
                ", Level=" + Level +
                ", Title='" + Title + '\'' +
                ", Name='" + Name + '\'' +
                ", Logo='" + Logo + '\'' +
                ", Url='" + Url + '\'' +
                ", MinAmount=" + MinAmount +
                ", MaxAmount=" + MaxAmount +
                ", MinDay=" + MinDay +
                ", MaxDay=" + MaxDay +
                ", LoanCount=" + LoanCount +
                ", Interest=" + Interest +
                ", Introduce='" + Introduce + '\'' +
                ", ApplyFor='" + ApplyFor + '\'' +
                ", Tag='" + Tag + '\'' +
                ", Describe='" + Describe + '\'' +
                ", AppId=" + AppId +
                ", TypeId=" + TypeId +
                ", SortId=" + SortId +
                ", LastTime='" + LastTime + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", phone='" + phone + '\'' +
                ", Lablogo='" + Lablogo + '\'' +
                ", Labval='" + Labval + '\'' +
                ", Labdis='" + Labdis + '\'' +
                ", cacheTime=" + cacheTime +
                '}';
    }
}
