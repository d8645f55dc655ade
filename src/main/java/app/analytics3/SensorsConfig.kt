package app.analytics3

val logger = AnalysisSdk.logger

/**
 * Returns the test URL when debug is set and the production URL otherwise.
 */
fun AnalysisSdk.SdkConfig.currentSensorsUrl(): String? = if (debug) sensorsTestUrl else sensorsProdUrl

/** The Sensors data-collection url the config gives (test or production). */
fun buildSensorsServerUrl(config: AnalysisSdk.SdkConfig): String? = config.currentSensorsUrl()
