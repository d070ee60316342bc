package app.fragment.switcher

import androidx.fragment.app.Fragment

object DefaultFragmentFactory {
    val defaultFactory: (String) -> Fragment = { t -> Class.forName(t). getConstructor().newInstance() as Fragment }
}
