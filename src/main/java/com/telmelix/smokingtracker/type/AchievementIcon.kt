/*
 * Ties each achievement icon constant to an Android drawable resource id from the generated R
 * class, which callers read through drawableResource to load the image.
 */
package com.telmelix.smokingtracker.type

import com.telmelix.smokingtracker.R

/**
 * Achievement icons
 */
enum class AchievementIcon(val drawableResource: Int) {

    /**
     * The W constants come first, then the C constants, and ordinal values follow this declaration
     * order.
     */
    W1D(R.drawable.ic_1d),

    W2D(R.drawable.ic_2d),

    W3D(R.drawable.ic_3d),

    W4D(R.drawable.ic_4d),

    W5D(R.drawable.ic_5d),

    W6D(R.drawable.ic_6d),

    W1W(R.drawable.ic_1w),

    W2W(R.drawable.ic_2w),

    W3W(R.drawable.ic_3w),

    W1M(R.drawable.ic_1m),

    W3M(R.drawable.ic_3m),

    W6M(R.drawable.ic_6m),

    W9M(R.drawable.ic_9m),

    W1Y(R.drawable.ic_1y),

    /**
     * Each C constant points at its own drawable.
     */
    C20(R.drawable.ic_20c),

    C200(R.drawable.ic_200c),

    C400(R.drawable.ic_400c),

    C600(R.drawable.ic_600c),

    C800(R.drawable.ic_800c),

    C1000(R.drawable.ic_1000c)

}
