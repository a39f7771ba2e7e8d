// A crop layer: u_color wherever the layer drew nothing, so the layer's shape is cut out of a
// solid cover.
precision mediump float;
uniform sampler2D u_texture;
uniform vec4 u_color;
varying vec2 v_texCoord;

void main()
{
    float outside = 1.0 - texture2D(u_texture, v_texCoord).a;
    gl_FragColor = vec4(u_color.rgb * u_color.a, u_color.a) * outside;
}
