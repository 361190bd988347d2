/*
 * Three fixed text styles at 16, 20 and 14 sp that set no font family; only the last one sets a
 * colour.
 */
package com.elrono.g9smartmenu.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val foodItemTextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

val marketHeadingTextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)

val subTitleTextStyle = TextStyle(fontSize = 14.sp, color = Color.Gray)
