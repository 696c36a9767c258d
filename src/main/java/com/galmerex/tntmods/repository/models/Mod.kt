/*
 * Holds two title and two description variants (def and ru), a file string and a list of images;
 * every field defaults to empty, and both classes are parcelable.
 */
package com.galmerex.tntmods.repository.models

import android.os.Parcelable
import androidx.annotation.Keep
import h.c.a.a.p
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Mod(
        val desc_def: String = "",
        val desc_ru: String = "",
        val file: String = "",
        val images: List<Image> = listOf(),
        val title_def: String = "",
        val title_ru: String = ""
) : p, Parcelable {

    @Keep
    @Parcelize
    data class Image(
            val image: String = ""
    ) : Parcelable
}
