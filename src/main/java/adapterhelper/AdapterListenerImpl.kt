package adapterhelper

import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.expandable.Expandable

class AdapterListenerImpl(var adapter: BaseQuickAdapter<*, *>) : Expandable {
    override fun setOnChangedListener(function: ((Expandable) -> Unit)?){
        adapter.ilLil().l丨 {
            function?.invoke(this)
        }
    }
    override fun expand(animate: Boolean) {
        adapter.ilLil().L丨Li丨l1(animate)
    }
    override fun collapse() {
        adapter.ilLil().IIlI丨I()
    }
    override fun reset() {
        adapter.ilLil().I丨1丨()
    }
    override fun setAnimated(animated: Boolean) {
        adapter.ilLil().iLI1IIl(animated)
    }
}
