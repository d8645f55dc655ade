package analytics

/** The analytics service other modules look up is the identity-holding tracker. */
typealias AnalyticsService = IdentityManager
