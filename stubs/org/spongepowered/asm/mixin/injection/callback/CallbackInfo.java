// Stand-in for Mixin's CallbackInfo: handed to each injected handler; nothing here reads it.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * Empty here, unlike Mixin's, which offers cancel() and isCancelled().
 */
public class CallbackInfo {}
