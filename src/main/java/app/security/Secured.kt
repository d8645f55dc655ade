package app.security

/** The suspend-call marker ([api.SuspendApi]) under the name some services import. */
typealias Secured = api.SuspendApi
