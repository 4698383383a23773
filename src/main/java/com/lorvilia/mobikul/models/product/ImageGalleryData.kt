package com.lorvilia.mobikul.models.product

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One picture of a product's gallery, in a small and a large size; or a video (isVideo, with its
 * videoUrl), which the gallery shows by its YouTube thumbnail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ImageGalleryData() : Parcelable {

    @JsonProperty("smallImage")
    var smallImage: String? = ""

    @JsonProperty("largeImage")
    var largeImage: String? = ""

    @JsonProperty("dominantColor")
    var dominantColor: String? = ""

    @get:JsonProperty("isVideo")
    @set:JsonProperty("isVideo")
    var isVideo: Boolean = false

    @JsonProperty("videoUrl")
    var videoUrl: String? = ""

    constructor(parcel: Parcel) : this() {
        smallImage = parcel.readString()
        largeImage = parcel.readString()
        dominantColor = parcel.readString()
        isVideo = parcel.readByte() != 0.toByte()
        videoUrl = parcel.readString()
    }

    /**
     * The thumbnail YouTube serves for the video: the id is the "v" parameter of a watch URL or
     * the last path part of a youtu.be or embed URL.
     */
    @JsonIgnore
    fun getYoutubeThumbnailUrlFromVideoUrl(): String {
        val url = videoUrl ?: ""
        val videoId = Regex("[?&]v=([^&#]+)").find(url)?.groupValues?.get(1)
            ?: url.substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
        return "https://img.youtube.com/vi/$videoId/0.jpg"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallImage)
        parcel.writeString(largeImage)
        parcel.writeString(dominantColor)
        parcel.writeByte(if (isVideo) 1 else 0)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageGalleryData> {
        override fun createFromParcel(parcel: Parcel): ImageGalleryData = ImageGalleryData(parcel)

        override fun newArray(size: Int): Array<ImageGalleryData?> = arrayOfNulls(size)
    }
}
