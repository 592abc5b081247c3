// Stands for the Kotlin Android Extensions synthetic properties of layout list_item_refund on a View
// (a compiler plugin no longer available): child views of a list_item_refund row by id.
package kotlinx.android.synthetic.main.list_item_refund.view

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroren.go.R

val View.checkbox: CheckBox? get() = findViewById(R.id.checkbox)
val View.item_price_txt: TextView? get() = findViewById(R.id.item_price_txt)
val View.qty_to_refund_layout: RelativeLayout? get() = findViewById(R.id.qty_to_refund_layout)
val View.qty_edit_text: EditText? get() = findViewById(R.id.qty_edit_text)
val View.modifier_layout: LinearLayout? get() = findViewById(R.id.modifier_layout)
val View.modifier_list: RecyclerView? get() = findViewById(R.id.modifier_list)
