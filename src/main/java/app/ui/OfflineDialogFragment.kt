/*
 * Shows a dialog built from an inflated layout whose close button dismisses it, holding the view
 * binding only from onCreateDialog until onDestroyView.
 */
package app.ui

import app.core.custom.extensions.setOnClickAction
import android.app.Dialog
import android.os.Bundle
import app.ui.binding.OfflineDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OfflineDialogFragment: InjectableFragment() {

    private var _binding: OfflineDialogBinding? = null
    /**
     * Throws if read before onCreateDialog or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = OfflineDialogBinding.inflate(layoutInflater)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()

        binding.btnClose.setOnClickAction {
            dismiss()
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view hierarchy from being kept reachable.
        _binding = null
    }

    companion object {
        const val TAG = "DialogOffline"
    }
}
