package com.dramevan.ddfg.repo

import java.io.Serializable

/** A health tip: its title and text as string resources, its picture and its small picture. */
data class ContentItem(
    val title: Int,
    val content: Int,
    val img: Int,
    val imgS: Int
) : Serializable
