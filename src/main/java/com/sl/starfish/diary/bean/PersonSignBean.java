package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * editUser's answer after a signature change.
 */
public class PersonSignBean implements Serializable {

    private String Signature;

    public String getSignature() {
        return Signature;
    }
}
