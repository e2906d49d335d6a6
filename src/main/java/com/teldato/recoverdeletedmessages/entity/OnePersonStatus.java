/*
 * Wraps one integer status, set by the constructor and readable through the public field or
 * getter.
 */
package com.teldato.recoverdeletedmessages.entity;

public class OnePersonStatus {
    public int individualStatus;

    public OnePersonStatus(int individualStatus) {
        this.individualStatus = individualStatus;
    }

    public int getIndividualStatus() {
        return individualStatus;
    }
}
