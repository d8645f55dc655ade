package sensors

import tracker.AnalyticsTracker

/** The Sensors analytics service, as looked up through AnalysisSdk.getService. */
interface SensorsService : AnalyticsTracker
