package image

import android.graphics.Bitmap

// A decoded still image
class StaticBitmap(@JvmField var bitmap: Bitmap?)
