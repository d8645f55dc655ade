package app.eventbus

/** The privacy agreement accepted: the one event the Application, MainActivity and the settings receive. */
typealias PrivacyEvent = eventbus.PrivacyAgreedEvent
