package app.core;

/**
 * Adds no members, so it behaves exactly as BaseTask.
 */
public class DefaultTask extends BaseTask
{
    
}
