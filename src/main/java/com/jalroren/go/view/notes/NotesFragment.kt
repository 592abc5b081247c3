/*
 * Lets the user edit a free-text note and choose whether it is printed. When the view is created,
 * the text field is filled from the note in the shared ViewModel and the switch is synced with the
 * ViewModel's print flag. Apply sends the non-empty text to the listener given to newInstance and
 * then goes back. The listener is held in the companion object, so the last one passed to
 * newInstance is used by every instance of this fragment.
 */
package com.jalroren.go.view.notes

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.jalroren.go.R
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.viewmodel.ViewModel

class NotesFragment: BaseFragment() {

    companion object{

        private var myListener: OnApplyNotesClickListener? = null

        fun newInstance(listener: OnApplyNotesClickListener): NotesFragment {

            this.myListener = listener

            return NotesFragment()
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_notes
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val note = ViewModel.getInstance().note
        // The field is only prefilled when a non-empty note exists; otherwise it keeps the
        // layout's initial content.
        if (note != null) {
            if (note.isNotEmpty()) {
                val editText = requireView().findViewById<EditText?>(R.id.editText_notes)
                editText?.setText(note)
            }
        }

        requireView().findViewById<Button?>(R.id.apply_button)?.setOnClickListener {

            val editText = requireView().findViewById<EditText?>(R.id.editText_notes)

            // Empty text does nothing: the listener is not called and the screen stays open.
            if(!TextUtils.isEmpty(editText?.text)){

                if (myListener != null) {
                    (myListener as OnApplyNotesClickListener).onApplyClicked(editText?.text.toString())
                }

                activity?.onBackPressed()
            }

        }

        requireView().findViewById<ImageView?>(R.id.back_icon)?.setOnClickListener{
            activity?.onBackPressed()
        }

        /*
          Setup print note switch.
         */
        val noteAcceptedToPrint = ViewModel.getInstance().isNoteAcceptedToPrint
        // The checked state is set before the change listener is attached, so this initial value
        // is not written back to the ViewModel.
        requireView().findViewById<SwitchCompat>(R.id.print_note_switch).isChecked = noteAcceptedToPrint

        // Each toggle writes straight to the shared ViewModel, independently of the apply button.
        requireView().findViewById<SwitchCompat>(R.id.print_note_switch).setOnCheckedChangeListener { _, isChecked ->
            ViewModel.getInstance().isNoteAcceptedToPrint = isChecked
        }

    }

    override fun updateTitle() {
        super.updateTitle()

        (activity as MainActivity).hideToolbar()
    }

    interface OnApplyNotesClickListener {
        fun onApplyClicked(note: String)
    }
}
