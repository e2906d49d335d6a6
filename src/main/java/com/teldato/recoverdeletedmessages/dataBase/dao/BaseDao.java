/*
 * Empty generic superclass that data-access classes extend to fix their entity type.
 */
package com.teldato.recoverdeletedmessages.dataBase.dao;

public abstract class BaseDao<T> {
}
