/*
 * Maps each achievement to its title string resource. Worker looks the constant up with valueOf on
 * the stored title column, so the column holds a constant's exact name.
 */
package com.telmelix.smokingtracker.type

import com.telmelix.smokingtracker.R

/**
 * Achievement titles, one per AchievementIcon and in the same order.
 */
enum class AchievementTitle(val stringResource: Int) {

    /**
     * Renaming or removing a constant makes that valueOf throw IllegalArgumentException for rows
     * holding the old name.
     */
    W1D(R.string.achievement_title_w1d),

    W2D(R.string.achievement_title_w2d),

    W3D(R.string.achievement_title_w3d),

    W4D(R.string.achievement_title_w4d),

    W5D(R.string.achievement_title_w5d),

    W6D(R.string.achievement_title_w6d),

    W1W(R.string.achievement_title_w1w),

    W2W(R.string.achievement_title_w2w),

    W3W(R.string.achievement_title_w3w),

    W1M(R.string.achievement_title_w1m),

    W3M(R.string.achievement_title_w3m),

    W6M(R.string.achievement_title_w6m),

    W9M(R.string.achievement_title_w9m),

    W1Y(R.string.achievement_title_w1y),

    C20(R.string.achievement_title_c20),

    C200(R.string.achievement_title_c200),

    C400(R.string.achievement_title_c400),

    C600(R.string.achievement_title_c600),

    C800(R.string.achievement_title_c800),

    C1000(R.string.achievement_title_c1000)

}
