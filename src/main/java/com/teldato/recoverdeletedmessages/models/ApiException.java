/*
 * Final class with no fields or methods, so instances carry no data.
 */
package com.teldato.recoverdeletedmessages.models;

public final class ApiException {
}
