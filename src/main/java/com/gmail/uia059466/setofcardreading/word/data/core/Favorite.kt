package com.gmail.uia059466.setofcardreading.word.data.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/*
* Запись о том, что для юзера есть такая игра в избранных */
@Entity(tableName = "favorite")
data class  Favorite constructor(
    @PrimaryKey
    val productId: String
)
