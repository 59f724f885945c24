/*
 * Maps each achievement to its message string resource. Worker turns a stored message column into
 * a constant with valueOf, so the column must hold a constant's exact name.
 */
package com.telmelix.smokingtracker.type

import com.telmelix.smokingtracker.R

/**
 * Achievement messages, one per AchievementIcon and in the same order.
 */
enum class AchievementMessage(val stringResource: Int) {

    /**
     * Renaming or removing a constant makes valueOf throw IllegalArgumentException for rows that
     * still store the old name.
     */
    W1D(R.string.achievement_message_w1d),

    W2D(R.string.achievement_message_w2d),

    W3D(R.string.achievement_message_w3d),

    W4D(R.string.achievement_message_w4d),

    W5D(R.string.achievement_message_w5d),

    W6D(R.string.achievement_message_w6d),

    W1W(R.string.achievement_message_w1w),

    W2W(R.string.achievement_message_w2w),

    W3W(R.string.achievement_message_w3w),

    W1M(R.string.achievement_message_w1m),

    W3M(R.string.achievement_message_w3m),

    W6M(R.string.achievement_message_w6m),

    W9M(R.string.achievement_message_w9m),

    W1Y(R.string.achievement_message_w1y),

    C20(R.string.achievement_message_c20),

    C200(R.string.achievement_message_c200),

    C400(R.string.achievement_message_c400),

    C600(R.string.achievement_message_c600),

    C800(R.string.achievement_message_c800),

    C1000(R.string.achievement_message_c1000)

}
