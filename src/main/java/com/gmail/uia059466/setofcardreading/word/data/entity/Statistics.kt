/*
 * Room entity whose table, named after the class, holds only a uuid primary key.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Statistics(@PrimaryKey var uuid: String)
