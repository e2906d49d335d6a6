package com.teldato.recoverdeletedmessages.dataBase

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.dataBase.converters.StringListConverter
import com.teldato.recoverdeletedmessages.injection.RetrofitModule
import org.json.JSONObject

/**
 * Fills the PackCetogry table that the sticker category tabs read from the data shipped in
 * res/raw/sticker_packs.json. The file lists, under each category's string name ("love" ..
 * "christmas"), packs of a name and sticker paths relative to the server; a row gets the
 * category's label (the tab text, e.g. "Love") and the full URLs on the server setting that the
 * videos use.
 */
object StickerPacksLoader {
    private val CATEGORIES = linkedMapOf(
        "love" to R.string.love,
        "valentine" to R.string.valentine,
        "couples" to R.string.couples,
        "lips" to R.string.lips,
        "emoticon" to R.string.emoticon,
        "textual" to R.string.textual,
        "christmas" to R.string.christmas
    )

    /**
     * Does nothing when the table already holds a row, so it runs once per install.
     */
    fun fillIfEmpty(context: Context, db: AppDataBase = AppDataBase.getDb()) {
        db.query("SELECT COUNT(*) FROM PackCetogry", null).use {
            if (it.moveToFirst() && it.getInt(0) > 0) return
        }
        val data = context.resources.openRawResource(R.raw.sticker_packs)
            .bufferedReader().use { JSONObject(it.readText()) }
        val baseUrl = RetrofitModule.baseUrl()
        val converter = StringListConverter()
        val database = db.openHelper.writableDatabase
        db.runInTransaction(Runnable {
            for ((key, label) in CATEGORIES) {
                val packs = data.optJSONArray(key) ?: continue
                for (i in 0 until packs.length()) {
                    val pack = packs.getJSONObject(i)
                    val stickers = pack.getJSONArray("stickers")
                    val urls = (0 until stickers.length()).map { baseUrl + stickers.getString(it) }
                    val row = ContentValues()
                    row.put("categoryName", context.getString(label))
                    row.put("packName", pack.getString("pack"))
                    row.put("mList", converter.writingStringFromList(urls))
                    database.insert("PackCetogry", SQLiteDatabase.CONFLICT_IGNORE, row)
                }
            }
        })
    }
}
