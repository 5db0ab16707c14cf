/*
 * Builds a provider registry entry from the given provider settings.
 */
package session.provider

import providers.ProviderRegistry
import settings.ProviderSettings

interface SessionProviderFactory {
    fun createProvider(params: ProviderSettings): ProviderRegistry.Entry
}
