package app.fragment

/** A fragment or a fragment activity: what the helpers of FragmentNavigator act on. */
interface FragmentHost
