package wallpaper

/** A wallpaper row whose URLs all point at [url]. */
fun testWallpaper(imageId: String, cachedThumbUri: String? = null, url: String = "u", fileName: String = imageId) =
    WallpaperEntity(
        imageId = imageId, fileName = fileName, tagsList = listOf("a", "b"), categoryList = listOf("c"),
        uploadedDate = 7, thumbUrl = url, lowerResUrl = url, mediumResUrl = url, highResUrl = url,
        highestResUrl = url, originalResUrl = url, cachedThumbUri = cachedThumbUri, downloadedUri = null,
        cachedFullUri = null, isFavorite = false, isAds = false,
    )
