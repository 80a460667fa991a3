package basicas;

import javax.swing.ImageIcon;

public class Funcionario extends Pessoa {
	private int idFuncionario;
	private String turno;
	private int permissao;
	private String senha;
	private ImageIcon foto;
	private Departamento departamento;
	private Funcao funcao;
	private Funcionario supervisor;

	// supervisor, lido pela referência do funcionário
	public Funcionario(int idPessoa, String nome, String cpf) {
		super(idPessoa, nome, cpf, "", null, null);
	}

	public Funcionario(int idPessoa, String nome, String cpf, String dataNascimento, int idFuncionario,
			String turno, int permissao, String senha, ImageIcon foto, Departamento departamento, Funcao funcao,
			String telefone1, String telefone2, Funcionario supervisor) {
		super(idPessoa, nome, cpf, dataNascimento, telefone1, telefone2);
		this.idFuncionario = idFuncionario;
		this.turno = turno;
		this.permissao = permissao;
		this.senha = senha;
		this.foto = foto;
		this.departamento = departamento;
		this.funcao = funcao;
		this.supervisor = supervisor;
	}

	public int getId() {
		return idFuncionario;
	}

	public String getTurno() {
		return turno;
	}

	public int getPermissao() {
		return permissao;
	}

	public String getSenha() {
		return senha;
	}

	public ImageIcon getFoto() {
		return foto;
	}

	public Departamento getDepartamento() {
		return departamento;
	}

	public Funcao getFuncao() {
		return funcao;
	}

	public Funcionario getSupervisor() {
		return supervisor;
	}
}
