// Stands for the Kotlin Android Extensions synthetic properties of layout fragment_add_customer_form
// (a compiler plugin no longer available): views of the fragment's view by id. Views the callers
// null-check are null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_add_customer_form

import android.widget.Button
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroren.go.R

val Fragment.phone_number_edit: TextInputEditText get() = requireView().findViewById(R.id.phone_number_edit)!!
val Fragment.full_name_edit: TextInputEditText? get() = view?.findViewById(R.id.full_name_edit)
val Fragment.vat_number_edit: TextInputEditText? get() = view?.findViewById(R.id.vat_number_edit)
val Fragment.email_edit: TextInputEditText? get() = view?.findViewById(R.id.email_edit)
val Fragment.address_edit: TextInputEditText? get() = view?.findViewById(R.id.address_edit)
val Fragment.city_edit: TextInputEditText? get() = view?.findViewById(R.id.city_edit)
val Fragment.country_edit: TextInputEditText? get() = view?.findViewById(R.id.country_edit)
val Fragment.birthday_edit: TextInputEditText? get() = view?.findViewById(R.id.birthday_edit)
val Fragment.notes_edit: TextInputEditText? get() = view?.findViewById(R.id.notes_edit)
val Fragment.car_details_edit: TextInputEditText? get() = view?.findViewById(R.id.car_details_edit)
val Fragment.radioMale: RadioButton? get() = view?.findViewById(R.id.radioMale)
val Fragment.radioFemale: RadioButton? get() = view?.findViewById(R.id.radioFemale)
val Fragment.radioOther: RadioButton? get() = view?.findViewById(R.id.radioOther)
val Fragment.clear_button: Button? get() = view?.findViewById(R.id.clear_button)
val Fragment.customer_vat_number_input_layout: TextInputLayout? get() = view?.findViewById(R.id.customer_vat_number_input_layout)
