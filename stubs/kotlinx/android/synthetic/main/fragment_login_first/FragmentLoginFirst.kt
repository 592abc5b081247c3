// Stands for the Kotlin Android Extensions synthetic properties of layout fragment_login_first
// (a compiler plugin no longer available): views of the fragment's view by id. Views the callers
// null-check are null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_login_first

import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalroren.go.R
import com.poovam.pinedittextfield.LinePinField

val Fragment.business_code_editText: LinePinField get() = requireView().findViewById(R.id.business_code_editText)!!
val Fragment.business_code_text_view: TextView get() = requireView().findViewById(R.id.business_code_text_view)!!
val Fragment.create_account_button: Button? get() = view?.findViewById(R.id.create_account_button)
val Fragment.app_flavor_txt: TextView? get() = view?.findViewById(R.id.app_flavor_txt)
val Fragment.login_button: Button? get() = view?.findViewById(R.id.login_button)
val Fragment.device_text_view_code_layout: LinearLayout? get() = view?.findViewById(R.id.device_text_view_code_layout)
val Fragment.device_edit_text_code_layout: LinearLayout? get() = view?.findViewById(R.id.device_edit_text_code_layout)
val Fragment.change_bt: Button? get() = view?.findViewById(R.id.change_bt)
val Fragment.progressBar: ProgressBar? get() = view?.findViewById(R.id.progressBar)
