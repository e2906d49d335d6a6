/*
 * A bottom sheet offering three actions: repost, share and save to gallery. Each click reports
 * codes 0, 1 or 2 to an OnSomeActionTaken listener and then dismisses the sheet. The listener
 * comes from getInstance, or from onAttach when the host context implements the interface, and
 * onDetach clears it. The view binding lives only between onCreateView and onDestroyView.
 */
package com.teldato.recoverdeletedmessages.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.VideoDetailBottomSheetBinding

class VidoeDetailBSFragment : BottomSheetDialogFragment() {
    private var _binding: VideoDetailBottomSheetBinding? = null
    private var mListener: OnSomeActionTaken? = null
    var myStatus: String = ""
    var myMood: String = ""

    val binding: VideoDetailBottomSheetBinding?
        get() = _binding

    interface OnSomeActionTaken {
        fun onAction(action: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The dialog already exists when onCreateView runs, so its window can take the fullscreen
        // flag before the content is inflated.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        _binding = VideoDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.repostWhatsappTv?.setOnClickListener {
            if (mListener != null) mListener!!.onAction(0)
            dismiss()
        }

        binding?.shareVideoTv?.setOnClickListener {
            if (mListener != null) mListener!!.onAction(1)
            dismiss()
        }

        binding?.saveToGalleryTv?.setOnClickListener {
            if (mListener != null) mListener!!.onAction(2)
            dismiss()
        }

        // Back and outside taps still dismiss the sheet even though the behavior below cannot be
        // hidden by dragging.
        isCancelable = true
        // Runs on every layout pass and is never removed, so the peek height tracks the content's
        // measured height and the sheet opens at its full content size.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog
            val bottomSheet =
                dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(
                bottomSheet
            )
            behavior.isHideable = false
            behavior.peekHeight = binding!!.root.measuredHeight
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * After a detach, only a host context that implements OnSomeActionTaken restores the listener
     * in onAttach; a listener passed to getInstance is not set again.
     */
    override fun onDetach() {
        super.onDetach()
        if (mListener != null) {
            mListener = null
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved state
     * does not throw. An IllegalStateException from the transaction is logged, and the fragment is
     * dismissed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            Log.d(TAG, "show: " + ex.localizedMessage)
            dismissAllowingStateLoss()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSomeActionTaken) {
            mListener = context
        }
    }

    companion object {
        val TAG: String = "VidoeDetailBSFragment"
        /**
         * Applies the BottomSheetDialog style before the dialog is created, and assigns the
         * listener directly; onAttach replaces it if the host context also implements
         * OnSomeActionTaken.
         */
        fun getInstance(someActionTaker: OnSomeActionTaken): VidoeDetailBSFragment {
            val fragment = VidoeDetailBSFragment()
            fragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialog
            )
            fragment.mListener = someActionTaker
            return fragment
        }
    }
}
