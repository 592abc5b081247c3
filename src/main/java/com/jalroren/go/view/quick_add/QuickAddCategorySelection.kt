package com.jalroren.go.view.quick_add

import com.google.android.material.radiobutton.MaterialRadioButton

/** The category choice shared by every QuickAddSubCategoryAdapter of the category dialog: one radio button checked at a time. */
var lastCheckedRB: MaterialRadioButton? = null

var categorySelectedName: String = ""

var subCategorySelectedName: String = ""
