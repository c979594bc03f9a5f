package background;

/**
 * The same start service base under the name FsfhStartService extends.
 */
public class BackgroundService extends service.BackgroundService {
}
