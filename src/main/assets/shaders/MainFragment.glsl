// A layer: its texture (premultiplied alpha) tinted by u_color, or plain u_color when it has no
// texture.
precision mediump float;
uniform sampler2D u_texture;
uniform vec4 u_color;
uniform int u_has_texture;
varying vec2 v_texCoord;

void main()
{
    vec4 color = vec4(u_color.rgb * u_color.a, u_color.a);
    if (u_has_texture != 0)
    {
        color = texture2D(u_texture, v_texCoord) * color;
    }
    gl_FragColor = color;
}
