/*
 * Writes one sticker pack row through the generated DAO and reads it back by category. It checks
 * the pack name, that the sticker list returns equal and in order, and that an unknown category
 * yields an empty list rather than null.
 */
package com.teldato.recoverdeletedmessages;

import static org.junit.Assert.assertEquals;

import com.teldato.recoverdeletedmessages.dataBase.AppDataBase;
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao_Impl;
import com.teldato.recoverdeletedmessages.dataBase.entities.PackCetogry;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sticker database stores a pack row and reads it back by category, list included. */
@RunWith(RobolectricTestRunner.class)
public class StickerDatabaseTest {

  @Test
  public void storesAndReadsBackAPackWithItsList() {
    // The cast reaches the generated implementation, so its insertion adapter can be called
    // directly.
    PackCategoryDao_Impl dao =
        (PackCategoryDao_Impl) AppDataBase.Companion.getDb().getPackCategoryDao();
    // A category unique to this run, built from nanoTime, keeps rows left in the shared database
    // from matching the query.
    String category = "Test " + System.nanoTime();
    List<String> stickers = Arrays.asList("http://host/a/1.webp", "http://host/a/2.webp");
    dao.__insertionAdapterOfPackCetogry.insert(new PackCetogry(0, category, "Cats", stickers));

    List<PackCetogry> rows = dao.getListPackCetogry(category);
    assertEquals(1, rows.size());
    assertEquals("Cats", rows.get(0).getPackName());
    assertEquals(stickers, rows.get(0).getMList());
    assertEquals(0, dao.getListPackCetogry("Nothing").size());
  }
}
