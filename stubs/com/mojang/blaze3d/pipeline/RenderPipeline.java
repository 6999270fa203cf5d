// Stand-in for Minecraft 1.21.11's render pipelines.
package com.mojang.blaze3d.pipeline;

/**
 * Empty in this stub, unlike Minecraft's RenderPipeline, which describes a shader and its render
 * state.
 */
public final class RenderPipeline {
}
