package app.state

/** What a load was asked for: the origin of an [Outcome]. */
interface LoadParams
