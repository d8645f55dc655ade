package constants

/** The app's built-in constants for one server environment (ConfigManager.ConstantConfigs holds a test and a prod one). */
class ConstantConfig
