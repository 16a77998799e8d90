package app.androidx;

/**
 * The blur centre of BlurOptions, read from JSON by Gson.
 */
public class Center {
}
