/*
 * Routes the cart options dialog's actions to the cart fragment and main activity. Clear and
 * discount only open dialogs on the fragment. Notes opens the notes screen with a callback that
 * stores the applied note in the shared view model and logs an event carrying the note text.
 */
package com.jalroren.go.view.cart

import android.os.Bundle

import com.jalroren.go.utils.EventsManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.notes.NotesFragment
import com.jalroren.go.view.viewmodel.ViewModel

class CartOptionsClickListener(private val fragment: CartFragment) :
    CartOptionsDialog.OnClickListener {
    override fun onClearCartPressed() {
        fragment.showClearCartItemsAlertDialog()
    }

    override fun onDiscountPressed() {
        fragment.showDiscountDialog()
    }

    /**
     * Throws if the fragment's activity is null or not a MainActivity.
     */
    override fun onNotesPressed() {
        (fragment.activity as MainActivity).goToNotesScreen(
            object : NotesFragment.OnApplyNotesClickListener {
                override fun onApplyClicked(note: String) {
                    ViewModel.getInstance().setNote(note)
                    val bundle = Bundle()
                    bundle.putString("NOTES_TEXT", note)
                    EventsManager.logEvent(
                        "APPLY_NOTES",
                        bundle
                    )
                }
            }
        )
    }
}
