/*
 * Concrete DeletedFilesDao with no members of its own; it reports needing no type converters.
 */
package com.teldato.recoverdeletedmessages.notification;

import java.util.Collections;
import java.util.List;

public final class DeletedFilesDao_Impl extends DeletedFilesDao {

  public DeletedFilesDao_Impl() {
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
