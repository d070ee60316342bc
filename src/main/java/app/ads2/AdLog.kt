package app.ads2

/** The ad module's debug log switch is DebugLogger's. */
typealias AdLog = DebugLogger
