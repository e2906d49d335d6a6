/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package com.teldato.recoverdeletedmessages.managers;

public interface OnSuccessfullPurchase {

}
