// The texture (premultiplied alpha) tinted by u_color.
precision mediump float;
uniform sampler2D u_texture;
uniform vec4 u_color;
varying vec2 v_texCoord;

void main()
{
    gl_FragColor = texture2D(u_texture, v_texCoord) * vec4(u_color.rgb * u_color.a, u_color.a);
}
