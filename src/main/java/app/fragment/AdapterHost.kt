package app.fragment

/** A screen that hosts lists built with [adapter.AdapterOwner]: the base activity and the bottom sheet. */
interface AdapterHost : FragmentHost
