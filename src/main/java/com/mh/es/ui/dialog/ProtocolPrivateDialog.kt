/*
 * Builds a non-cancelable agreement dialog whose body holds two clickable phrases, each tied to
 * its own callback, and whose two buttons run the accept or refuse callback and then close it.
 * Everything is set up at construction, so callers only need show() and dismiss().
 */
package com.mh.es.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.api.common.categories.withTheme
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import com.mh.es.R
import com.mh.es.databinding.DialogProtocolPrivateBinding

class ProtocolPrivateDialog(val activity: FragmentActivity,
                            val protocolCallback: ()->Unit,
                            val privateCallback: ()->Unit,
                            val okCallback: ()->Unit,
                            val noCallback: ()->Unit) : LifecycleOwner{
    /**
     * Declared before dialog because property initializers run in order, and the dialog's builder
     * reads this binding's views.
     */
    val binding: DialogProtocolPrivateBinding = DialogProtocolPrivateBinding.inflate(activity.layoutInflater)
    override fun getLifecycle(): Lifecycle {
        return activity.lifecycle
    }

    val dialog: MaterialDialog= MaterialDialog(activity.withTheme(R.style.customDialogBg)).apply {
        title(null,"温馨提示")
        // With auto-dismiss off, each button handler below dismisses explicitly after its
        // callback, so with the two cancel settings the buttons or dismiss() are the only ways to
        // close.
        noAutoDismiss()
        cancelOnTouchOutside(false)
        cancelable(false)
        binding.content.text ="请您仔细阅读用户协议与隐私政策"
        binding.content.applyLinks(links())
        customView(view = binding.root)
        positiveButton(null,"同意并继续"){
            okCallback()
            it.dismiss()
        }
        negativeButton(null,"拒绝并退出"){
            noCallback()
            it.dismiss()
        }
    }
    fun show(){
        dialog.show()
    }
    fun dismiss(){
        dialog.dismiss()
    }

    /**
     * Both phrases also appear in the content text set above, which is where applyLinks finds and
     * colours them.
     */
    private fun links(): MutableList<Link> {
        val links = mutableListOf<Link>()
        val protocol = Link("用户协议")
        protocol.textColor = activity.resources.getColor(R.color.color_blue_500)
        protocol.setOnClickListener {
            protocolCallback()
        }
        links.add(protocol)
        val priv = Link("隐私政策")
        priv.textColor = activity.resources.getColor(R.color.color_blue_500)
        priv.setOnClickListener {
            privateCallback()
        }
        links.add(priv)
        return links
    }
}
