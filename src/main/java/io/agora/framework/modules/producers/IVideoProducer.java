/*
 * Marker type for frame sources; it declares no methods, and VideoProducer implements it.
 */
package io.agora.framework.modules.producers;

public interface IVideoProducer {
}
