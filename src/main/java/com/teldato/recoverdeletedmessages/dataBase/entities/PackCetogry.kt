package com.teldato.recoverdeletedmessages.dataBase.entities

data class PackCetogry(
    val id: Int,
    val categoryName: String,
    val packName: String,
    val mList: List<String>
)
