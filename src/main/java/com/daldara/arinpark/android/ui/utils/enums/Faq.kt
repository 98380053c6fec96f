/*
 * Pairs each of the eleven FAQ entries with a string resource for its title and one for its
 * answer, in declaration order.
 */
package com.daldara.arinpark.android.ui.utils.enums

import com.daldara.arinpark.R

/**
 * title and desc hold string resource ids, not text. Callers must resolve them with getString
 * before showing them.
 */
enum class Faq(val title: Int, val desc: Int) {
    FAQ_1(R.string.faq_1_title, R.string.faq_1_value),
    FAQ_2(R.string.faq_2_title, R.string.faq_2_value),
    FAQ_3(R.string.faq_3_title, R.string.faq_3_value),
    FAQ_4(R.string.faq_4_title, R.string.faq_4_value),
    FAQ_5(R.string.faq_5_title, R.string.faq_5_value),
    FAQ_6(R.string.faq_6_title, R.string.faq_6_value),
    FAQ_7(R.string.faq_7_title, R.string.faq_7_value),
    FAQ_8(R.string.faq_8_title, R.string.faq_8_value),
    FAQ_9(R.string.faq_9_title, R.string.faq_9_value),
    FAQ_10(R.string.faq_10_title, R.string.faq_10_value),
    FAQ_11(R.string.faq_11_title, R.string.faq_11_value),
}
